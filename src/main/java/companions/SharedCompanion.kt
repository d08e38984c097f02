package companions

/** The companion object that PolicyActivity keeps; [id] tells the owner apart. */
class SharedCompanion(val id: Int)
