package localsave;

public interface LocalSaveDao {
    void insert(LocalSaveEntity localSaveEntity);

    /**
     * Returns null when no row matches. When several rows match, only the first is read.
     */
    LocalSaveEntity findByTagAndType(String timeTag, String type);
}
