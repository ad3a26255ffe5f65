/*
 * Questionnaire entry of a training, together with its completed runs. It is Parcelable, so the
 * whole item, iterations included, can be passed between components. The iterations are this
 * package's IterationsItem, each holding a completion date and points.
 */
package com.lorrabex.lorrabex.data.repository.questionnaires.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One questionnaire of a training with its completed iterations.
 */
public class QuestionnairesItem implements Parcelable {
    @Expose @SerializedName("id")
    private int id;
    @Expose @SerializedName("title")
    private String title;
    /**
     * Held exactly as the server sends it; nothing in this class sorts by it.
     */
    @Expose @SerializedName("order")
    private int order;
    @Expose @SerializedName("iterations")
    private List<IterationsItem> iterations;

    /**
     * The read order must match writeToParcel.
     */
    protected QuestionnairesItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        order = in.readInt();
        // Uses this package's IterationsItem.CREATOR, not the one in the results package. A list
        // written as null reads back as null.
        iterations = in.createTypedArrayList(IterationsItem.CREATOR);
    }

    public static final Creator<QuestionnairesItem> CREATOR = new Creator<QuestionnairesItem>() {
        @Override
        public QuestionnairesItem createFromParcel(Parcel in) {
            return new QuestionnairesItem(in);
        }

        @Override
        public QuestionnairesItem[] newArray(int size) {
            return new QuestionnairesItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }

    public List<IterationsItem> getIterations() {
        return iterations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(order);
        // Each iteration is written through its own writeToParcel with no class name, so the read
        // side must use the matching CREATOR rather than readParcelable.
        dest.writeTypedList(iterations);
    }
}
