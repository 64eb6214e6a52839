/* Stand-in for AWS Kinesis's com.amazonaws.services.kinesis.model.PutRecordsResultEntry (not served by the registry): only the members this app calls. */
package com.amazonaws.services.kinesis.model;

public class PutRecordsResultEntry {
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
