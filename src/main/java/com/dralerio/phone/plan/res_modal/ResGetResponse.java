/*
 * Models a JSON reply that Gson maps onto plain fields: "code" goes to Status, "message" to
 * message, and the "data" object to the inner GrpData. GrpData carries an id, a user email and the
 * "invitations" array as a list of Res_invitationsList entries. The constructors, getters and
 * setters only copy references; nothing is checked or converted.
 */
package com.dralerio.phone.plan.res_modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResGetResponse {

    /**
     * The capitalised Status field holds the JSON "code" value; it is a boxed Integer, so it can
     * be null.
     */
    @SerializedName("code")
    public Integer Status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    GrpData grpData;


    public ResGetResponse(Integer status, String message, GrpData grpData) {
        Status = status;
        this.message = message;
        this.grpData = grpData;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public GrpData getGrpData() {
        return grpData;
    }

    public void setGrpData(GrpData grpData) {
        this.grpData = grpData;
    }

    /**
     * GrpData is a non-static inner class, so creating one in code needs an enclosing instance, as
     * in response.new GrpData(...).
     */
    public class GrpData{

        @SerializedName("_id")
        public String id;

        @SerializedName("user_email")
        public String user_email;

        @SerializedName("invitations")
        List<Res_invitationsList> invitationsLists;

        public GrpData(String id, String user_email, List<Res_invitationsList> invitationsLists) {
            this.id = id;
            this.user_email = user_email;
            this.invitationsLists = invitationsLists;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_email() {
            return user_email;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public List<Res_invitationsList> getInvitationsLists() {
            return invitationsLists;
        }

        public void setInvitationsLists(List<Res_invitationsList> invitationsLists) {
            this.invitationsLists = invitationsLists;
        }
    }

}
