// Stand-in for a shrunk Play billing request.
package billing;

public final class BillingRequest {
}
