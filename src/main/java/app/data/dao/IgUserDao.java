package app.data.dao;

import app.data.model.InsUser;
import wk.t_2;

/**
 * Reads and writes InsUser records.
 */
public interface IgUserDao {

    long insertAndReturnId(InsUser user);

    InsUser getByUsername(String username);

    t_2 getAll();
}
