// Stand-in for WorkManager's runtime and its database.
package runtime;

import android.content.Context;

import model.WorkSpec;

public abstract class WorkRuntime {
    public Database database;

    public interface Database {
        Database workSpecDao();

        WorkSpec getWorkSpec(String id);
    }

    /**
     * Always throws; WorkManager returns its instance once initialized.
     */
    public static WorkRuntime getInstance(Context context) {
        throw new UnsupportedOperationException("WorkManager is not part of this build");
    }
}
