// Stand-in for a Play services sign-out task.
package services;

public abstract class SignOutTask {
    public Object owner;
}
