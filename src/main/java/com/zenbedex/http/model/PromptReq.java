/*
 * Request that sets the prompt field to 1 for a customer and an optional list of client ids.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromptReq {
    @SerializedName("customerid")
    public final int customerId;
    @SerializedName("clients")
    public final List<ClientModel> clients;
    @SerializedName("prompt")
    public final int prompt;

    public PromptReq(int customerId, List<Integer> clientArray) {
        this.customerId = customerId;
        this.prompt = 1;
        // Each id is wrapped as an object with the single key clientid; a null or empty list
        // leaves clients null rather than empty.
        if (clientArray != null && !clientArray.isEmpty()) {
            this.clients = new ArrayList<>(clientArray.size());
            for (int clientId : clientArray) {
                this.clients.add(new ClientModel(clientId));
            }
        } else {
            this.clients = null;
        }
    }

    /**
     * Private, so instances exist only through the PromptReq constructor.
     */
    private static final class ClientModel {
        @SerializedName("clientid")
        public final int clientId;

        public ClientModel(int clientId) {
            this.clientId = clientId;
        }
    }

}
