/*
 * Sends a text payload as a Wearable message, on a fixed path, to every node connected at the time
 * of the call. The path is set in the constructor and the payload is the first execute argument.
 * doInBackground converts the payload to bytes, asks for the connected nodes and returns at once.
 * The sends themselves happen later in the completion listener.
 */
package com.dralerio.phone.utils.comm;

import android.os.AsyncTask;
import android.util.Log;

import com.dralerio.phone.app.ApplicationClass;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

public class SendMessageAsync extends AsyncTask<String, Void, Void> {

    private static final String TAG = "oxs_" + SendMessageAsync.class.getSimpleName();

    private String path;

    public SendMessageAsync(String path) {
        super();
        this.path = path;
    }

    @Override
    protected Void doInBackground(String... params) {
        // execute must be given at least one string. Only the first string is sent, encoded with
        // the platform default charset.
        final byte[] message = params[0].getBytes();
        Task<List<Node>> nodes = Wearable.getNodeClient(ApplicationClass.getAppContext()).getConnectedNodes();

        nodes.addOnCompleteListener(new OnCompleteListener<List<Node>>() {
            @Override
            public void onComplete(Task<List<Node>> task) {
                // A failure from the node lookup result is logged. A failure for one node is logged
                // and the remaining nodes are still sent to.
                try {
                    // getResult throws when the node lookup task has failed, and that exception is
                    // what reaches the outer catch.
                    for(Node node : task.getResult()) {
                        try {
                            Wearable.getMessageClient(ApplicationClass.getAppContext()).sendMessage(node.getId(), path, message);
                        } catch(Exception e) {
                            Log.e(TAG, "Sending message to node failed", e);
                        }
                    }
                } catch(Exception e) {
                    Log.e(TAG, "Connected node lookup failed", e);
                }
            }
        });
        return null;
    }
}
