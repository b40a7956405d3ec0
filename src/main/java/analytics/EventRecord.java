/*
 * Holds one reported event as an integer type, a timestamp and a non-null content string;
 * AppEventReporter builds it from the JSON summary and passes it to the repository and uploader.
 */
package analytics;

import androidx.annotation.NonNull;

public class EventRecord {

    public int type;
    public long timestamp;

    @NonNull
    public String content;

    public EventRecord(int type, long timestamp, @NonNull String content) {
        this.type = type;
        this.timestamp = timestamp;
        this.content = content;
    }

    @NonNull
    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
