// Stand-in for the Facebook SDK's com.facebook.GraphRequestAsyncTask (facebook-core is served), ahead of the served
// class on the class path: the served task sends a request batch to Facebook's graph (graph.facebook.com), a host
// outside this machine; this one answers each request on the stand-in's own state as the graph does for the phone's
// Facebook account: a "me" request made with a token that the log-in stand-in (login.LoginManager) handed out answers
// the requested fields that the account has (id, email); any other request answers an error, as with no connection.
package com.facebook;

import android.os.AsyncTask;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GraphRequestAsyncTask extends AsyncTask<Void, Void, List<GraphResponse>> {

    private final GraphRequestBatch requests;

    public GraphRequestAsyncTask(GraphRequestBatch requests) {
        this.requests = requests;
    }

    public final GraphRequestBatch getRequests() {
        return requests;
    }

    @Override
    protected List<GraphResponse> doInBackground(Void... params) {
        List<GraphResponse> responses = new ArrayList<>();
        for (GraphRequest request : requests) {
            AccessToken token = request.getAccessToken();
            String email = token == null ? null : LoginManager.accountOf(token.getToken());
            if (email == null || !"me".equals(request.getGraphPath())) {
                responses.add(new GraphResponse(request, null, new FacebookRequestError(null,
                        new IOException("graph.facebook.com is not reachable: only the stand-in's own account answers"))));
                continue;
            }
            try {
                String fields = request.getParameters().getString("fields", "id");
                JSONObject me = new JSONObject();
                for (String field : fields.split(",")) {
                    if (field.equals("id")) me.put("id", token.getUserId());
                    if (field.equals("email")) me.put("email", email);
                }
                responses.add(new GraphResponse(request, null, me.toString(), me));
            } catch (JSONException e) {
                responses.add(new GraphResponse(request, null, new FacebookRequestError(null, e)));
            }
        }
        return responses;
    }

    @Override
    protected void onPostExecute(List<GraphResponse> responses) {
        for (int i = 0; i < responses.size(); i++) {
            GraphRequest.Callback callback = requests.get(i).getCallback();
            if (callback != null) callback.onCompleted(responses.get(i));
        }
        for (GraphRequestBatch.Callback callback : requests.getCallbacks()) callback.onBatchCompleted(requests);
    }
}
