/*
 * Gives data binding one dependency: collectDependencies builds a new list on every call, holding
 * a single androidx base-adapters DataBinderMapperImpl, and that list is what the method returns.
 */
package ig.ins.saver.video.downloader.app;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
