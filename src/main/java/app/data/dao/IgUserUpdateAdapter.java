package app.data.dao;

import app.data.model.InsUser;
import ig.ins.saver.video.downloader.app.data.database.AppDatabase;

/**
 * Rewrites every ig_users column of the row whose id equals userId. OR ABORT fails the statement
 * on a constraint conflict instead of replacing.
 */
public final class IgUserUpdateAdapter extends y1.e_2 {
    public IgUserUpdateAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE OR ABORT `ig_users` SET `id` = ?,`task_id` = ?,`profile_pic_url` = ?,`profile_pic_path` = ?,`avatar_download_progress` = ?,`username` = ?,`owner_id` = ?,`full_name` = ?,`desc` = ?,`is_private` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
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
        statement.A(13, entity.userId);
    }
}
