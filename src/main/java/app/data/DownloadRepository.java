package app.data;

import app.data.dao.IgUserDao;
import app.data.model.InsUser;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The saved Instagram users. userFlow sends the list, most recently updated first, after every
 * change.
 */
public final class DownloadRepository {
    public final IgUserDao userDao;
    public final Flow<List<InsUser>> userFlow;

    public DownloadRepository(IgUserDao userDao) {
        this.userDao = userDao;
        this.userFlow = userDao.getAll();
    }

    public final InsUser findByUsername(String username) {
        return this.userDao.getByUsername(username);
    }

    /**
     * Returns the new row id.
     */
    public final long insertUser(InsUser user) {
        return this.userDao.insert(user);
    }
}
