/*
 * Holds an agent's withdrawal settings as Gson maps them from JSON with snake_case keys: a record
 * id, an agent id, an amount, two counts, a status code and two channel flags. Every field has a
 * plain getter and setter, but the Alipay getter never reads its field.
 */
package com.weltetor.app.common.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class AgentWithdrawalConfig implements Serializable {

  @SerializedName("id")
  private Long id;
  @SerializedName("agent_id")
  private Long agentId;
  /**
   * BigDecimal keeps the amount's decimal digits exactly as sent, and nothing here checks its sign
   * or scale; it stays null when the key is absent.
   */
  @SerializedName("money")
  private BigDecimal money;
  @SerializedName("day")
  private Integer day;
  @SerializedName("number")
  private Integer number;
  @SerializedName("status")
  private Integer status;
  @SerializedName("status_ali")
  private boolean statusAli = true;
  /**
   * Gson builds the object through the implicit no-arg constructor, so a missing key leaves these
   * defaults in place: Alipay on, WeChat off.
   */
  @SerializedName("status_wechat")
  private boolean statusWechat = false;

  public Long getAgentId() {
    return agentId;
  }

  public Integer getDay() {
    return day;
  }

  public Long getId() {
    return id;
  }

  public BigDecimal getMoney() {
    return money;
  }

  public Integer getNumber() {
    return number;
  }

  public Integer getStatus() {
    return status;
  }

  // Alipay withdrawal is always reported as enabled, regardless of statusAli
  public boolean isStatusAli() {
    return true;
  }

  public boolean isStatusWechat() {
    return statusWechat;
  }

  public void setAgentId(Long agentId) {
    this.agentId = agentId;
  }

  public void setDay(Integer day) {
    this.day = day;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setMoney(BigDecimal money) {
    this.money = money;
  }

  public void setNumber(Integer number) {
    this.number = number;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setStatusAli(boolean statusAli) {
    this.statusAli = statusAli;
  }

  public void setStatusWechat(boolean statusWechat) {
    this.statusWechat = statusWechat;
  }

  /**
   * Prints the stored statusAli field, so the output can show false even though isStatusAli
   * returns true.
   */
  @Override
  public String toString() {
    return "AgentWithdrawalConfig{" +
        "id=" + id +
        ", agentId=" + agentId +
        ", money=" + money +
        ", day=" + day +
        ", number=" + number +
        ", status=" + status +
        ", statusAli=" + statusAli +
        ", statusWechat=" + statusWechat +
        '}';
  }
}
