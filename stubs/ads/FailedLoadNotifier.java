// Stand-in for a Mobile Ads failed-load notifier.
package ads;

public abstract class FailedLoadNotifier {
    public AdLoadCallback callback;
}
