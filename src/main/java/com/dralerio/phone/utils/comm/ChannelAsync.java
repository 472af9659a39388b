/*
 * Sends the file at a given Uri to every connected wearable node, over a channel with the given
 * name. doInBackground only starts the work: it asks the NodeClient for the connected nodes and
 * returns null at once. The rest happens later in chained completion listeners, which open a
 * channel per node and then call sendFile on it. Nothing is reported back through the task result,
 * so the caller cannot see whether a transfer finished or failed.
 */
package com.dralerio.phone.utils.comm;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.dralerio.phone.app.ApplicationClass;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

public class ChannelAsync extends AsyncTask<String, Integer, String> {

    public static final String TAG = "oxs_" + ChannelAsync.class.getSimpleName();

    private Uri uriCSV;
    private String channelName;

    public ChannelAsync(Context context, Uri uri, String channelName) {
        super();
        this.uriCSV = uri;
        this.channelName = channelName;
    }

    @Override
    protected String doInBackground(String... params) {
        Task<List<Node>> nodes = Wearable.getNodeClient(ApplicationClass.getAppContext()).getConnectedNodes();
        nodes.addOnCompleteListener(new OnCompleteListener<List<Node>>() {
            @Override
            public void onComplete(Task<List<Node>> task) {
                // Open a channel to every connected node and send the file over it
                if (!task.isSuccessful()) {
                    // If the node lookup fails, nothing is sent to any node.
                    return;
                }
                for (Node node : task.getResult()) {
                    final ChannelClient channelClient = Wearable.getChannelClient(ApplicationClass.getAppContext());
                    channelClient.openChannel(node.getId(), channelName).addOnCompleteListener(new OnCompleteListener<ChannelClient.Channel>() {
                        @Override
                        public void onComplete(Task<ChannelClient.Channel> task) {
                            if (!task.isSuccessful()) {
                                // A failed channel open ends only this node's branch, and the
                                // other nodes still get their own channels.
                                return;
                            }
                            ChannelClient.Channel channel = task.getResult();
                            channelClient.sendFile(channel, uriCSV);
                        }
                    });
                }
            }
        });
        return null;
    }
}
