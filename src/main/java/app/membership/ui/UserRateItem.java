package app.membership.ui;

public final class UserRateItem {
    public final String title;
    public final String content;
    public final String date;

    public UserRateItem(String title, String content) {
        this.title = title;
        this.content = content;
        // Every item gets the same fixed date text, whatever the input.
        this.date = "April 22";
    }
}
