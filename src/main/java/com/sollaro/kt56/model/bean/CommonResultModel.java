/*
 * Holds a Gson-parsed reply made of a message, a return code and a nested object with a date and a
 * vehicle record code.
 */
package com.sollaro.kt56.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResultModel {
    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("returnCode")
    public String returnCode;

    @Expose
    @SerializedName("object")
    public Obj object;

    /**
     * Inner class, so each instance is tied to an enclosing CommonResultModel.
     */
    public class Obj{
        @Expose
        @SerializedName("date")
        public String date;

        @Expose
        @SerializedName("vehicleRecordCode")
        public String vehicleRecordCode;
    }
}
