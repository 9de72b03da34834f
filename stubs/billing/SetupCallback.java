// Stand-in for the Play billing library's setup listener: told once the connection is set up.
package billing;

public abstract class SetupCallback {
    public BillingConnection connection;

    public abstract void onResult(BillingOutcome outcome);
}
