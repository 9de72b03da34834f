// Stand-in for Material's bottom sheet settle task.
package sheet;

public abstract class SettleRunnable {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public abstract void settle(int state);
}
