/*
 * Read-only result row carrying its type, text and the answer given. It is parsed by Gson and
 * parcelled as two strings followed by an int, read back in that same order.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires.model.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a questionnaire result: its type ("likert" or "message"), text and given answer (1..5).
 */
public class MindmarkersItem implements Parcelable {
    @Expose @SerializedName("type")
    private String type;
    @Expose @SerializedName("description")
    private String description;
    /**
     * As a primitive int this stays 0 when the JSON has no "answer" key. 0 lies outside 1..5, so
     * it can tell apart a row with no answer, such as a message row.
     */
    @Expose @SerializedName("answer")
    private int answer;

    /**
     * The read order must match writeToParcel.
     */
    protected MindmarkersItem(Parcel in) {
        type = in.readString();
        description = in.readString();
        // The int comes last to match writeToParcel; reading it earlier would take bytes from the
        // strings.
        answer = in.readInt();
    }

    public static final Creator<MindmarkersItem> CREATOR = new Creator<MindmarkersItem>() {
        @Override
        public MindmarkersItem createFromParcel(Parcel in) {
            return new MindmarkersItem(in);
        }

        @Override
        public MindmarkersItem[] newArray(int size) {
            return new MindmarkersItem[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public int getAnswer() {
        return answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(description);
        dest.writeInt(answer);
    }
}
