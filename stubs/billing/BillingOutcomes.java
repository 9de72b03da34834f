// Stand-in for the Play billing library's common results.
package billing;

public final class BillingOutcomes {
    public static final BillingOutcome OK = new BillingOutcome(0);
    public static final BillingOutcome USER_CANCELED = new BillingOutcome(1);
    public static final BillingOutcome FALLBACK = new BillingOutcome(-1);
}
