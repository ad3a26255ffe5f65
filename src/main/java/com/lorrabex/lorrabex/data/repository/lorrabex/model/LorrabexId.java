package com.lorrabex.lorrabex.data.repository.lorrabex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying one id under "lorrabex_id".
 */
public class LorrabexId {
  @Expose
  @SerializedName("lorrabex_id")
  private String id;

  public LorrabexId(String id) {
    this.id = id;
  }
}
