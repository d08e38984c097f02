/*
 * Declares user storage calls: an insert returning a long, a lookup by username, and a Flow of the
 * user list.
 */
package app.data.dao;

import app.data.model.InsUser;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface IgUserDao {

    long insert(InsUser user);

    InsUser getByUsername(String username);

    Flow<List<InsUser>> getAll();
}
