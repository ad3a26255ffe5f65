/*
 * Models the assessment that a Lorrabex carries under "assessment_switcher": a logo, an assessment
 * id and its own id, a type, a status and a list of trainings. Gson annotations map each field to
 * its JSON key. A Parcel round trip covers only the five scalar fields, so trainings comes back
 * null after unparcelling.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AssessmentSwitcher implements Parcelable {

  @SerializedName("logo")
  private String logo;

  @SerializedName("assessment_id")
  private int assessmentId;

  @SerializedName("id")
  private int id;

  /**
   * The elements are Assessment.Training, so they follow that class's title, id and program_id
   * mapping.
   */
  @Expose
  @SerializedName("trainings")
  private ArrayList<Assessment.Training> trainings;

  @SerializedName("type")
  private String type;

  @SerializedName("status")
  private String status;

  /**
   * The order logo, assessmentId, id, type, status must match writeToParcel exactly. The two ints
   * sit between strings, so a shifted read would fail or mix up values.
   */
  protected AssessmentSwitcher(Parcel in) {
    logo = in.readString();
    assessmentId = in.readInt();
    id = in.readInt();
    type = in.readString();
    status = in.readString();
  }

  /**
   * Android calls createFromParcel for each instance it rebuilds, and newArray when it needs a
   * typed array of them.
   */
  public static final Creator<AssessmentSwitcher> CREATOR = new Creator<AssessmentSwitcher>() {
    @Override
    public AssessmentSwitcher createFromParcel(Parcel in) {
      return new AssessmentSwitcher(in);
    }

    @Override
    public AssessmentSwitcher[] newArray(int size) {
      return new AssessmentSwitcher[size];
    }
  };

  public ArrayList<Assessment.Training> getTrainings() {
    return trainings;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public String getLogo() {
    return logo;
  }

  public void setAssessmentId(int assessmentId) {
    this.assessmentId = assessmentId;
  }

  public int getAssessmentId() {
    return assessmentId;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getStatus() {
    return status;
  }

  /**
   * Labels follow the JSON keys, for example assessment_id.
   */
  @Override
  public String toString() {
    return
        "AssessmentSwitcher{"
            + "logo = '"
            + logo
            + '\''
            + ",assessment_id = '"
            + assessmentId
            + '\''
            + ",id = '"
            + id
            + '\''
            + ",type = '"
            + type
            + '\''
            + ",status = '"
            + status
            + '\''
            + "}";
  }

  /**
   * Writes the same five fields in the order the Parcel constructor reads them back.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(logo);
    dest.writeInt(assessmentId);
    dest.writeInt(id);
    dest.writeString(type);
    dest.writeString(status);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public class Training {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("program_id")
    private long program_id;

    public String getTitle() {
      return title;
    }

    public long getId() {
      return id;
    }

    public long getProgramId() {
      return program_id;
    }
  }
}
