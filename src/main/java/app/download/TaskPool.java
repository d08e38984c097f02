/*
 * Stores per-task info records keyed by task id, using a single volatile fast slot plus a
 * SparseArray for the rest. Every lookup checks the fast slot first, all under the pool's lock.
 * get peeks without removing, while take removes the record and, if none was stored, makes a new
 * one from the factory.
 */
package app.download;

import android.util.SparseArray;

import assist.ListenerAssist;

import info.DownloadInfo;

import task.DownloadTask;

/*=app.download.TaskPool=*/
public final class TaskPool<T extends TaskPool.Identifiable> {
    /*=app.download.TaskPool.factory=*/
    public final Factory<T> factory;
    /*=app.download.TaskPool.fastTask=*/
    public volatile T fastTask;
    /*=app.download.TaskPool.tasks=*/
    public final SparseArray<T> tasks = new SparseArray<>();

    /*=app.download.TaskPool.Factory=*/
    public interface Factory<T extends Identifiable> {
        DownloadListener.BlockTaskInfo create(int id);
    }

    /*=app.download.TaskPool.Identifiable=*/
    public interface Identifiable {
        int getId();
    }

    public TaskPool(ListenerAssist.ModelCreator factory) {
        // The creator is cast to Factory, so the object passed in must implement that interface.
        this.factory = (Factory<T>) (Factory) factory;
    }

    public final Identifiable get(DownloadTask task) {
        int id = task.id;
        Identifiable t = null;
        synchronized (this) {
            Identifiable identifiable = this.fastTask;
            // Only an id match on the fast slot counts. Otherwise the array is consulted, giving
            // null if the id is absent.
            if (identifiable != null && identifiable.getId() == id) {
                t = this.fastTask;
            } else {
                t = this.tasks.get(id);
            }
        }
        return t;
    }

    public final T take(DownloadTask task, DownloadInfo info) {
        int id = task.id;
        T t = null;
        synchronized (this) {
            Identifiable identifiable = this.fastTask;
            if (identifiable != null && identifiable.getId() == id) {
                t = (T) this.fastTask;
                this.fastTask = null;
            } else {
                t = (T) this.tasks.get(id);
                this.tasks.remove(id);
            }
        }
        // A record created here on a miss is returned without being stored, and it gets the info
        // only when one is given.
        if (t == null) {
            DownloadListener.BlockTaskInfo created = this.factory.create(id);
            t = (T) created;
            if (info != null) {
                created.setInfo(info);
            }
        }
        return t;
    }
}
