/*
 * Models one lorrabex item parsed from JSON. It has ids, a status, creation and end timestamps, a
 * title, an introduction and a type, plus optional survey, quiz, open-question, switcher and
 * assessment payloads, attachments and points. isNew and getTime derive state from endDate, and
 * setOld marks the item finished by stamping endDate. isQuestion classifies the item from its type
 * string. The whole object, including a nested updatedLorrabex, goes through a Parcel whose field
 * order is shared by the Parcel constructor and writeToParcel.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrabex.lorrabex.data.repository.resource.model.Attachment;

import java.util.List;

/**
 * The Parcel layout also carries local state that does not come from JSON: updatedLorrabex,
 * mInfo, nextTrainingId and showPointAnimation.
 */
public class Lorrabex implements Parcelable {

  /**
   * Fields declared without private are package-visible, so other classes in this package can read
   * or change them directly.
   */
  @Expose @SerializedName("id") String id;
  @Expose @SerializedName("status") String status;
  @Expose @SerializedName("training_id") long trainingId;
  @Expose @SerializedName("created_date") private long time;
  /**
   * A value of 0 means the item is not finished; isNew and getTime both branch on this.
   */
  @Expose @SerializedName("end_date") private long endDate;  //timestamp
  @Expose @SerializedName("order") private long order;
  @Expose @SerializedName("title") String title;
  @Expose @SerializedName("introduction") String introduction;
  @Expose @SerializedName("type") public String type;
  @SerializedName("resource_category_id") public int resourceCategoryId;
  @Expose @SerializedName("survey_question") private Survey survey;
  @Expose @SerializedName("quiz_question") private Quiz quiz;
  @Expose @SerializedName("open_question") private OpenQuestion openQuestion;
  @Expose @SerializedName("attachments") private List<Attachment> attachments;
  @Expose @SerializedName("switcher") private Switcher switcher;
  @Expose @SerializedName("assessment_switcher") private AssessmentSwitcher assessmentSwitcher;
  @Expose @SerializedName("points") private Points points;

  /**
   * Holds another instance of this same class, so parcelling nests one Lorrabex inside another.
   */
  private Lorrabex updatedLorrabex;
  private NextLorrabexInfo mInfo;
  private int nextTrainingId;
  /**
   * Kept as an int of 0 or 1 so it can go through Parcel.writeInt; the Boolean accessors convert
   * it.
   */
  private int showPointAnimation = 0;

  public Lorrabex() {
  }

  /**
   * Each read must mirror writeToParcel in both type and position. Adding a field to only one side
   * shifts every later read.
   */
  protected Lorrabex(Parcel in) {
    id = in.readString();
    status = in.readString();
    trainingId = in.readLong();
    time = in.readLong();
    endDate = in.readLong();
    order = in.readLong();
    title = in.readString();
    introduction = in.readString();
    type = in.readString();
    resourceCategoryId = in.readInt();
    survey = in.readParcelable(Survey.class.getClassLoader());
    quiz = in.readParcelable(Quiz.class.getClassLoader());
    openQuestion = in.readParcelable(OpenQuestion.class.getClassLoader());
    // createTypedArrayList pairs with writeTypedList: a null list comes back as null, and an empty
    // list as an empty list.
    attachments = in.createTypedArrayList(Attachment.CREATOR);
    switcher = in.readParcelable(Switcher.class.getClassLoader());
    assessmentSwitcher = in.readParcelable(AssessmentSwitcher.class.getClassLoader());
    points = in.readParcelable(Points.class.getClassLoader());
    // Nested Lorrabex, itself parcelled recursively with the same layout.
    updatedLorrabex = in.readParcelable(Lorrabex.class.getClassLoader());
    mInfo = in.readParcelable(NextLorrabexInfo.class.getClassLoader());
    nextTrainingId = in.readInt();
    showPointAnimation = in.readInt();
  }

  public static final Creator<Lorrabex> CREATOR = new Creator<Lorrabex>() {
    @Override
    public Lorrabex createFromParcel(Parcel in) {
      return new Lorrabex(in);
    }

    @Override
    public Lorrabex[] newArray(int size) {
      return new Lorrabex[size];
    }
  };

  public String getType() {
    return type;
  }

  public long getOrder() {
    return order;
  }

  public void setOrder(long order) {
    this.order = order;
  }

  public void setNextInfo(NextLorrabexInfo info) {
    mInfo = info;
  }

  public NextLorrabexInfo getNextInfo() {
    return mInfo;
  }

  public void setNextTrainingId(int nextTrainingId) {
    this.nextTrainingId = nextTrainingId;
  }

  public int getNextTrainingId() {
    return nextTrainingId;
  }

  public long getTrainingId() {
    return trainingId;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getStatus() {
    return status;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setIntroduction(String introduction) {
    this.introduction = introduction;
  }

  public String getTitle() {
    return title;
  }

  /**
   * With endDate 0 this returns the creation time. Once endDate is nonzero, whether from JSON or
   * from setOld, it returns endDate instead.
   */
  public long getTime() {
    if (!isNew()) {
      return endDate;
    }
    return time;
  }

  public int getResourceCategoryId() {
    return resourceCategoryId;
  }

  public void setResourceCategoryId(int resourceCategoryId) {
    this.resourceCategoryId = resourceCategoryId;
  }

  public AssessmentSwitcher getAssessment() {
    return assessmentSwitcher;
  }

  public String getIntroduction() {
    return introduction;
  }

  /**
   * Only exactly 0 counts as new; any other value, including a negative one, counts as finished.
   */
  public boolean isNew() {
    return endDate == 0;
  }

  /**
   * Stamps the device clock in milliseconds, so after this call isNew is false and getTime returns
   * this local time.
   */
  public void setOld() {
    endDate = System.currentTimeMillis();
  }

  public String getId() {
    return id;
  }

  public Survey getSurvey() {
    return survey;
  }

  public Quiz getQuiz() {
    return quiz;
  }

  public Switcher getSwitcher() {
    return switcher;
  }

  public Points getPoints() {
    return points;
  }

  public Lorrabex getUpdatedLorrabex() {
    return updatedLorrabex;
  }

  public void setUpdatedLorrabex(Lorrabex updatedLorrabex) {
    this.updatedLorrabex = updatedLorrabex;
  }

  public OpenQuestion getOpenQuestion() {
    return openQuestion;
  }

  /**
   * Returns only the first attachment, or null when the list is null or empty.
   */
  public Attachment getAttachment() {
    return attachments != null && !attachments.isEmpty() ? attachments.get(0) : null;
  }

  /**
   * equals is called on the type, so a null type throws NullPointerException. The three strings
   * are the JSON keys of the survey, quiz and open-question payloads.
   */
  public boolean isQuestion(){
    return getType().equals("open_question") || getType().equals("quiz_question") || getType().equals("survey_question");
  }

  /**
   * Inserts at index 0, so getAttachment returns this attachment next and the earlier ones shift
   * down. Throws NullPointerException if the list was never set.
   */
  public void setAttachment(Attachment attachment){
    attachments.add(0,attachment);
  }

  public void setPoints(Points points) {
    this.points = points;
  }

  /**
   * A stored 1 maps to true, and any other value maps to false.
   */
  public Boolean getShowPointAnimation() {
    return (showPointAnimation == 1);
  }

  /**
   * Unboxes show, so passing null throws NullPointerException.
   */
  public void setShowPointAnimation(Boolean show) {
    showPointAnimation = (show) ? 1 : 0;
  }

  public void setType(String type){
    this.type = type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order must match the Parcel constructor. updatedLorrabex recurses through this same
   * method.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(status);
    dest.writeLong(trainingId);
    dest.writeLong(time);
    dest.writeLong(endDate);
    dest.writeLong(order);
    dest.writeString(title);
    dest.writeString(introduction);
    dest.writeString(type);
    dest.writeInt(resourceCategoryId);
    dest.writeParcelable(survey, flags);
    dest.writeParcelable(quiz, flags);
    dest.writeParcelable(openQuestion, flags);
    dest.writeTypedList(attachments);
    dest.writeParcelable(switcher, flags);
    dest.writeParcelable(assessmentSwitcher, flags);
    dest.writeParcelable(points, flags);
    // A null updatedLorrabex is written as a null marker and read back as null. This is what ends
    // the recursion of nested copies.
    dest.writeParcelable(updatedLorrabex, flags);
    dest.writeParcelable(mInfo, flags);
    dest.writeInt(nextTrainingId);
    dest.writeInt(showPointAnimation);
  }
}
