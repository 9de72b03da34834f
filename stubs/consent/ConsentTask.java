// Stand-in for a User Messaging Platform task.
package consent;

public interface ConsentTask {
    void execute();
}
