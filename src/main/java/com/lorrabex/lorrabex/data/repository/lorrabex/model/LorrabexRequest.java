/*
 * Carries a training id and, optionally, a lorrabex id as longs for a request. Both are fixed at
 * construction and only read afterwards.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex.model;

public class LorrabexRequest {

  private long trainingId;
  private long lorrabexId;

  /**
   * lorrabexId stays 0 with this constructor.
   */
  public LorrabexRequest(long trainingId) {
    this.trainingId = trainingId;
  }

  public LorrabexRequest(long trainingId, long lorrabexId) {
    this.trainingId = trainingId;
    this.lorrabexId = lorrabexId;
  }

  public long getLorrabexId() {
    return lorrabexId;
  }

  public long getTrainingId() {
    return trainingId;
  }
}
