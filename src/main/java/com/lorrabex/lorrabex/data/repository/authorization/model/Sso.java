/*
 * Describes one single sign-on option from JSON, with name, display name, logo, icon, order and
 * type, and parcels it in that field order. Objects can also be made in code, either empty or with
 * only a type. The display name and icon can be overwritten afterward.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  Sso implements Parcelable {
    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("display_name")
    private String displayName;
    @Expose @SerializedName("logo")
    private String logo;
    @Expose @SerializedName("icon")
    private String icon;
    @Expose @SerializedName("order")
    private int order;
    @Expose @SerializedName("type")
    private String type;

    public Sso() {
    }

    /**
     * Sets only type; every other string stays null and order stays 0.
     */
    public Sso(String type){
        this.type=type;
    }

    /**
     * Reads four strings, then the int order, then type, exactly as writeToParcel writes them.
     * SsoList's createTypedArrayList relies on this to rebuild each item.
     */
    protected Sso(Parcel in) {
        name = in.readString();
        displayName = in.readString();
        logo = in.readString();
        icon = in.readString();
        order = in.readInt();
        type = in.readString();
    }

    public static final Creator<Sso> CREATOR = new Creator<Sso>() {
        @Override
        public Sso createFromParcel(Parcel in) {
            return new Sso(in);
        }

        @Override
        public Sso[] newArray(int size) {
            return new Sso[size];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(logo);
        dest.writeString(icon);
        dest.writeInt(order);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
