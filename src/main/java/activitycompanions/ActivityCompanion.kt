package activitycompanions

/** The companion object that SettingsActivity keeps; [id] tells the owner apart. */
class ActivityCompanion(val id: Int, val flags: Int)
