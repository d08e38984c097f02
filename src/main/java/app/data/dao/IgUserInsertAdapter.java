package app.data.dao;

import app.data.model.InsUser;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

/**
 * Replace-on-conflict insert into ig_users. A row with the same id is overwritten. userId is the
 * key, and a userId of 0 becomes NULL through nullif.
 */
public final class IgUserInsertAdapter extends y1.f_2 {
    public IgUserInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `ig_users` (`id`,`task_id`,`profile_pic_url`,`profile_pic_path`,`avatar_download_progress`,`username`,`owner_id`,`full_name`,`desc`,`is_private`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(e2.f_2 statement, Object o) {
        InsUser entity = (InsUser) o;
        statement.A(1, entity.userId);
        statement.A(2, entity.taskId);
        if (entity.profilePicUrl == null) {
            statement.f0(3);
        } else {
            statement.H(entity.profilePicUrl, 3);
        }
        if (entity.profilePicPath == null) {
            statement.f0(4);
        } else {
            statement.H(entity.profilePicPath, 4);
        }
        statement.A(5, entity.downloadProgress);
        if (entity.username == null) {
            statement.f0(6);
        } else {
            statement.H(entity.username, 6);
        }
        if (entity.ownerId == null) {
            statement.f0(7);
        } else {
            statement.H(entity.ownerId, 7);
        }
        if (entity.fullName == null) {
            statement.f0(8);
        } else {
            statement.H(entity.fullName, 8);
        }
        if (entity.desc == null) {
            statement.f0(9);
        } else {
            statement.H(entity.desc, 9);
        }
        final int _tmp;
        _tmp = entity.isPrivate ? 1 : 0;
        statement.A(10, _tmp);
        statement.A(11, entity.createdAt);
        statement.A(12, entity.updatedAt);
    }
}
