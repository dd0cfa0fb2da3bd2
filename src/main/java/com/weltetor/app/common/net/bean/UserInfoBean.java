/*
 * Gson-mapped profile of the user: identity, contact, balances, VIP, agent and account-audit
 * fields, almost all public and none validated. equals and hashCode cover one fixed set of fields,
 * using the null-safe isSame helper and matching null-to-0 hash terms, so two separately fetched
 * beans compare equal when those fields match. userType, remark, agentId, parentName and parentId
 * are left out of both methods. isLogin works out login state from userType alone.
 */
package com.weltetor.app.common.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The class has an implicit no-arg constructor, so Gson keeps the defaults declared below
 * (parentId empty, openStore false) for any key the JSON omits.
 */
public class UserInfoBean {
    //id
    @SerializedName("id")
    public int id;

    //用户昵称
    @SerializedName("nickName")
    public String nickName;

    //真实-姓名
    @SerializedName("realName")
    public String realName;

    //用户类型
    @SerializedName("userType")
    public int userType;

    //邮箱
    @SerializedName("email")
    public String email;

    @SerializedName("isVip")
    public int isVip;

    //是否签到
    @SerializedName("isSign")
    public boolean isSign;

    //地址
    @SerializedName("walletAddress")
    public String walletAddress;

    //用户余额
    @SerializedName("balance")
    public String balance;

    //黄金币数量
    @SerializedName("goldBalance")
    public int goldBalance;

    @SerializedName("isBindAli")
    public boolean isBindAli;


    @SerializedName("userName")
    public String userName;

    @SerializedName("integral")
    public int integral;

    @SerializedName("authLevel")
    public int authLevel;

    @SerializedName("phonenumber")
    public String phonenumber;

    @SerializedName("sex")
    public String sex;

    @SerializedName("openId")
    public String openId;

    //Facebook ID
    @SerializedName("facebookId")
    public String facebookId;

    @SerializedName("twitterId")
    public String twitterId;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("region")
    public String region;

    @SerializedName("recommend")
    public String recommend;

    @SerializedName("parentRecommend")
    public String parentRecommend;

    @SerializedName("password")
    public String password;

    @SerializedName("transactionPassword")
    public String transactionPassword;

    @SerializedName("googleSecret")
    public String googleSecret;

    @SerializedName("isAuth")
    public String isAuth;

    @SerializedName("status")
    public String status;

    @SerializedName("isDelete")
    public String isDelete;

    @SerializedName("loginIp")
    public String loginIp;

    @SerializedName("loginDate")
    public String loginDate;

    @SerializedName("createBy")
    public String createBy;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("updateBy")
    public String updateBy;

    @SerializedName("updateTime")
    public String updateTime;

    @SerializedName("remark")
    public String remark;

    @SerializedName("roles")
    public String roles;          //角色列表

    @SerializedName("roleList")
    public String roleList;

    @SerializedName("vipExpire")
    public int vipExpire;

    /**
     * agentName takes part in equals and hashCode, but agentId just below does not.
     */
    @SerializedName("agentName")
    public String agentName;
    //所属代理id
    @SerializedName("agentId")
    public int agentId;
    /**
     * parentName and parentId are not compared in equals or hashed, so two beans that differ only
     * in these fields are still equal.
     */
    @SerializedName("parentName")
    public String parentName;

    /**
     * Starts as an empty string rather than null, so it stays empty when the JSON has no parentId
     * key; equals ignores it either way.
     */
    @SerializedName("parentId")
    public String parentId = "";

    /**
     * Held as a long, unlike the int goldBalance, and folded into hashCode with a long multiply
     * whose result is cut back to 32 bits.
     */
    @SerializedName("frozenGoldBalance")     //金币冻结
    public long frozenGoldBalance;

    @SerializedName("openStore")
    public boolean openStore = false;

    /**
     * 判断两个字段是否相等（均为 null 时视为相等）
     */
    private boolean isSame(String a, String b) {
        // Returns true when both are null, false when only one is, and otherwise the result of
        // String.equals. For example, isSame(null, "") is false and isSame("a", "a") is true, the
        // same results Objects.equals gives.
        if (a == null && b == null) {
            return true;
        } else if (a == null && b != null) {
            return false;
        } else if (a != null && b == null) {
            return false;
        }
        return a.equals(b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact getClass match means no subclass instance ever equals a UserInfoBean, which
        // keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        UserInfoBean that = (UserInfoBean) o;

        // Compares 31 string fields by value and 10 primitives exactly. Any field added to
        // hashCode must also be compared here, or two equal beans could hash differently.
        if (!isSame(userName, that.userName)) return false;
        if (!isSame(nickName, that.nickName)) return false;
        if (!isSame(realName, that.realName)) return false;
        if (!isSame(email, that.email)) return false;
        if (!isSame(walletAddress, that.walletAddress)) return false;
        if (!isSame(phonenumber, that.phonenumber)) return false;
        if (!isSame(sex, that.sex)) return false;
        if (!isSame(facebookId, that.facebookId)) return false;
        if (!isSame(twitterId, that.twitterId)) return false;
        if (!isSame(avatar, that.avatar)) return false;
        if (!isSame(birthday, that.birthday)) return false;
        if (!isSame(region, that.region)) return false;
        if (!isSame(recommend, that.recommend)) return false;
        if (!isSame(parentRecommend, that.parentRecommend)) return false;
        if (!isSame(password, that.password)) return false;
        if (!isSame(transactionPassword, that.transactionPassword))
            return false;
        if (!isSame(googleSecret, that.googleSecret)) return false;
        if (!isSame(isAuth, that.isAuth)) return false;
        if (!isSame(status, that.status)) return false;
        if (!isSame(isDelete, that.isDelete)) return false;
        if (!isSame(loginIp, that.loginIp)) return false;
        if (!isSame(loginDate, that.loginDate)) return false;
        if (!isSame(createBy, that.createBy)) return false;
        if (!isSame(createTime, that.createTime)) return false;
        if (!isSame(updateBy, that.updateBy)) return false;
        if (!isSame(updateTime, that.updateTime)) return false;
        if (!isSame(roles, that.roles)) return false;
        if (!isSame(roleList, that.roleList)) return false;

        // balance is a string, so "1.0" and "1.00" count as different.
        if (!isSame(balance, that.balance)) return false;
        if (!isSame(agentName, that.agentName)) return false;

        // userType is not compared, so a logged-in bean and a logged-out bean with identical other
        // fields are equal.
        if (goldBalance != that.goldBalance) return false;
        if (id != that.id) return false;
        if (isVip != that.isVip) return false;
        if (isSign != that.isSign) return false;
        if (integral != that.integral) return false;
        if (authLevel != that.authLevel) return false;
        if (isBindAli != that.isBindAli) return false;
        if (vipExpire != that.vipExpire) return false;
        if (frozenGoldBalance != that.frozenGoldBalance) return false;
        if (openStore != that.openStore) return false;
        return isSame(openId, that.openId);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with each null string adding 0, and folds them with the
        // usual 31 * result step so equal beans get equal hashes; int overflow simply wraps.
        int result = userName != null ? userName.hashCode() : 0;
        result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
        result = 31 * result + (realName != null ? realName.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result =
                31 * result + (walletAddress != null ? walletAddress.hashCode() : 0);
        result =
                31 * result + (phonenumber != null ? phonenumber.hashCode() : 0);
        result = 31 * result + (sex != null ? sex.hashCode() : 0);
        result = 31 * result + (facebookId != null ? facebookId.hashCode() : 0);
        result = 31 * result + (twitterId != null ? twitterId.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (birthday != null ? birthday.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
        result =
                31 * result + (parentRecommend != null ? parentRecommend.hashCode() :
                        0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (transactionPassword != null ?
                transactionPassword.hashCode() : 0);
        result =
                31 * result + (googleSecret != null ? googleSecret.hashCode() : 0);
        result = 31 * result + (isAuth != null ? isAuth.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (isDelete != null ? isDelete.hashCode() : 0);
        result = 31 * result + (loginIp != null ? loginIp.hashCode() : 0);
        result = 31 * result + (loginDate != null ? loginDate.hashCode() : 0);
        result = 31 * result + (createBy != null ? createBy.hashCode() : 0);
        result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
        result = 31 * result + (updateBy != null ? updateBy.hashCode() : 0);
        result = 31 * result + (updateTime != null ? updateTime.hashCode() : 0);
        result = 31 * result + (roles != null ? roles.hashCode() : 0);
        result = 31 * result + (roleList != null ? roleList.hashCode() : 0);

        result = 31 * result + (balance != null ? balance.hashCode() : 0);
        result = 31 * result + (agentName != null ? agentName.hashCode() : 0);

        // The (int) casts on int fields change nothing, and the booleans add 1 or 0.
        result = 31 * result + (int) goldBalance;
        result = 31 * result + (int) id;
        result = 31 * result + isVip;
        result = 31 * result + (isSign ? 1 : 0);
        result = 31 * result + (int) integral;
        result = 31 * result + (int) authLevel;
        result = 31 * result + (int) (isBindAli ? 1 : 0);
        result = 31 * result + (int) vipExpire;
        result = 31 * result + (int) (openStore ? 1 : 0);
        // Computed in long and then cast back, which keeps only the low 32 bits. With result 1 and
        // frozenGoldBalance 4294967296, the sum 4294967327 becomes 31, so values that differ by
        // 2^32 hash alike while equals still tells them apart.
        result = (int) (31L * result + frozenGoldBalance);
        result = 31 * result + (openId != null ? openId.hashCode() : 0);
        return result;
    }

    //是否登录
    public boolean isLogin() {
        // Any nonzero userType counts as logged in, including a negative one; a bean whose JSON
        // had no userType key holds 0 and reads as logged out.
        return userType != 0;
    }

    @Override
    public String toString() {
        // Lists every field, including the ones equals ignores, such as userType, remark and
        // parentId.
        return "UserInfoBean{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", realName='" + realName + '\'' +
                ", userType=" + userType +
                ", email='" + email + '\'' +
                ", isVip=" + isVip +
                ", isSign=" + isSign +
                ", walletAddress='" + walletAddress + '\'' +
                ", balance='" + balance + '\'' +
                ", goldBalance=" + goldBalance +
                ", isBindAli=" + isBindAli +
                ", integral=" + integral +
                ", authLevel=" + authLevel +
                ", phonenumber='" + phonenumber + '\'' +
                ", sex='" + sex + '\'' +
                ", facebookId='" + facebookId + '\'' +
                ", twitterId='" + twitterId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", region='" + region + '\'' +
                ", recommend='" + recommend + '\'' +
                ", parentRecommend='" + parentRecommend + '\'' +
                ", password='" + password + '\'' +
                ", transactionPassword='" + transactionPassword + '\'' +
                ", googleSecret='" + googleSecret + '\'' +
                ", isAuth='" + isAuth + '\'' +
                ", status='" + status + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", loginIp='" + loginIp + '\'' +
                ", loginDate='" + loginDate + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", roles='" + roles + '\'' +
                ", roleList='" + roleList + '\'' +
                ", vipExpire=" + vipExpire +
                ", agentName='" + agentName + '\'' +
                ", agentId=" + agentId +
                ", parentName='" + parentName + '\'' +
                ", parentId='" + parentId + '\'' +
                ", frozenGoldBalance=" + frozenGoldBalance +
                ", openStore=" + openStore +
                ", openId='" + openId + '\'' +
                '}';
    }
}
