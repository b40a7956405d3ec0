/*
 * Keeps account-opening form values locally, all stored as strings. getJobStatus turns the stored
 * job status into an int through NumberUtils.parseInt.
 */
package com.zenbedex.http.model;

import com.zenbedex.common.utils.NumberUtils;

import java.io.Serializable;

public class OpenAccountLocalData implements Serializable {
    public String correspondenceAddress;
    public String jobStatus;
    public String company;
    public String position;
    public String mobile;
    public String email;

    public int getJobStatus() {
        return NumberUtils.parseInt(jobStatus);
    }
}
