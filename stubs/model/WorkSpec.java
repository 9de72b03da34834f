// Stand-in for WorkManager's WorkSpec.
package model;

public final class WorkSpec {
}
