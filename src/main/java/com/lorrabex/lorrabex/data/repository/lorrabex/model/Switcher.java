/*
 * Represents one switcher screen: a logo, a status string, an id, a list of Answers and an
 * end-of-course marker mapped from JSON, plus a selected answer and a skip flag handled through
 * setters. All seven fields cross a Parcel, so the Parcel constructor and writeToParcel must keep
 * the same order.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Switcher implements Parcelable {

    @SerializedName("logo")
    private String logo;

    @SerializedName("status")
    private String status;


    @SerializedName("answers")

    private List<Answer> answers;

    @SerializedName("id")
    private int id;

    /**
     * Stored as an int from JSON; getCourseEndScreen reports true only for the value 1, so 0, 2 or
     * any other number reads as false.
     */
    @SerializedName("course_end_screen")

    private int courseEndScreen;

    private Answer answer;

    private boolean skip;

    protected Switcher(Parcel in) {
        logo = in.readString();
        status = in.readString();
        // Paired with writeTypedList: a null list is written as a length of -1 and read back as
        // null, not as an empty list.
        answers = in.createTypedArrayList(Answer.CREATOR);
        id = in.readInt();
        courseEndScreen = in.readInt();
        answer = in.readParcelable(Answer.class.getClassLoader());
        // The skip flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        skip = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(status);
        dest.writeTypedList(answers);
        dest.writeInt(id);
        dest.writeInt(courseEndScreen);
        dest.writeParcelable(answer, flags);
        dest.writeByte((byte) (skip ? 1 : 0));
    }

    public static final Creator<Switcher> CREATOR = new Creator<Switcher>() {
        @Override
        public Switcher createFromParcel(Parcel in) {
            return new Switcher(in);
        }

        @Override
        public Switcher[] newArray(int size) {
            return new Switcher[size];
        }
    };

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public boolean isSkipped() {
        return skip;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCourseEndScreen(int courseEndScreen) {
        this.courseEndScreen = courseEndScreen;
    }

    public boolean getCourseEndScreen() {
        return courseEndScreen == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
