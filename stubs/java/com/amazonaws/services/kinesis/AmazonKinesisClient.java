/* Stand-in for AWS Kinesis's com.amazonaws.services.kinesis.AmazonKinesisClient (aws-android-sdk-kinesis is not served by
 * the registry; it builds on the served aws-android-sdk-core). putRecords posts the records to a loopback stand-in of the
 * stream, never to AWS: the endpoint is the one given to setEndpoint, else the system property taurus.kinesis.endpoint;
 * with neither set it fails as an I/O error (so the app keeps its logs). Nothing is signed.
 *   request:  POST <endpoint>  {"streamName":"app_log_prod","records":[{"partitionKey":"...","data":"<base64>"}, ...]}
 *   response: 200 {"records":[{} | {"errorCode":"...","errorMessage":"..."}, ...]} (one per record, same order);
 *             other status: {"errorCode":"...","errorMessage":"..."} -> AmazonServiceException */
package com.amazonaws.services.kinesis;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.AmazonWebServiceClient;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.RequestClientOptions;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.kinesis.model.PutRecordsRequest;
import com.amazonaws.services.kinesis.model.PutRecordsRequestEntry;
import com.amazonaws.services.kinesis.model.PutRecordsResult;
import com.amazonaws.services.kinesis.model.PutRecordsResultEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Drops the credentials provider, and applies only the timeouts and user agent from the
 * configuration, whereas the real client also retries failed requests as that configuration sets.
 */
public class AmazonKinesisClient extends AmazonWebServiceClient {
    private String standInEndpoint;

    public AmazonKinesisClient(AWSCredentialsProvider credentialsProvider, ClientConfiguration clientConfiguration) {
        super(clientConfiguration);
    }

    /** Kept for putRecords (the AWS request signing that super would set up is not used). */
    @Override
    public void setEndpoint(String endpoint) {
        // The real client adds the configured protocol to a bare host name; here the value is
        // taken as a full URL, so a host without a scheme fails in putRecords as an I/O error.
        standInEndpoint = endpoint;
    }

    public PutRecordsResult putRecords(PutRecordsRequest request) {
        String endpoint = standInEndpoint != null ? standInEndpoint : System.getProperty("taurus.kinesis.endpoint");
        if (endpoint == null) {
            throw new AmazonClientException("No Kinesis endpoint (set taurus.kinesis.endpoint)", new IOException("no endpoint"));
        }
        try {
            JSONArray records = new JSONArray();
            for (PutRecordsRequestEntry entry : request.getRecords()) {
                ByteBuffer data = entry.getData().duplicate();
                byte[] bytes = new byte[data.remaining()];
                data.get(bytes);
                records.put(new JSONObject().put("partitionKey", entry.getPartitionKey())
                        .put("data", Base64.getEncoder().encodeToString(bytes)));
            }
            byte[] body = new JSONObject().put("streamName", request.getStreamName()).put("records", records)
                    .toString().getBytes(StandardCharsets.UTF_8);

            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setConnectTimeout(clientConfiguration.getConnectionTimeout());
            connection.setReadTimeout(clientConfiguration.getSocketTimeout());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("User-Agent", clientConfiguration.getUserAgent() + " "
                    + request.getRequestClientOptions().getClientMarker(RequestClientOptions.Marker.USER_AGENT));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            String text = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
            JSONObject answer = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (status >= 300) {
                AmazonServiceException e = new AmazonServiceException(answer.optString("errorMessage", "HTTP " + status));
                e.setErrorCode(answer.optString("errorCode", status >= 500 ? "ServiceUnavailable" : "HTTP" + status));
                e.setStatusCode(status);
                e.setServiceName("AmazonKinesis");
                throw e;
            }
            JSONArray results = answer.getJSONArray("records");
            List<PutRecordsResultEntry> entries = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                PutRecordsResultEntry entry = new PutRecordsResultEntry();
                JSONObject record = results.getJSONObject(i);
                // Only the error code is copied. Real entries also carry the error message,
                // sequence number and shard id, and the real result counts failed records, which
                // this stub never gives.
                entry.setErrorCode(record.isNull("errorCode") ? null : record.getString("errorCode"));
                entries.add(entry);
            }
            PutRecordsResult result = new PutRecordsResult();
            result.setRecords(entries);
            return result;
        } catch (IOException e) {
            throw new AmazonClientException("Unable to execute HTTP request: " + e.getMessage(), e);
        } catch (JSONException e) {
            throw new AmazonClientException("Unable to unmarshall response: " + e.getMessage(), e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = stream.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            return buffer.toString("UTF-8");
        }
    }
}
