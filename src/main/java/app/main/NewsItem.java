/*
 * Immutable news record that NewsLoader builds from one JSON entry, holding the title, thumbnail
 * file name, detail text and date.
 */
package app.main;

public class NewsItem {
    public final String title;
    public final String thumb;
    public final String detail;
    public final String date;

    public NewsItem(String id, String title, String thumb, String detail, String date) {
        this.title = title;
        this.thumb = thumb;
        this.detail = detail;
        this.date = date;
    }
}
