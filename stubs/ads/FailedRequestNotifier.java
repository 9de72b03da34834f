// Stand-in for a Mobile Ads failed-request notifier.
package ads;

public abstract class FailedRequestNotifier {
    public FailedLoadNotifier request;
}
