/*
 * Lets an attachment arrive either as a single JSON object or as an array holding front and back
 * objects, and turns both forms into one Attachment.
 */
package com.lorrabex.lorrabex.data.net.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.repository.resource.model.Attachment;

import java.lang.reflect.Type;

public class AttachmentDeserializer implements JsonDeserializer<Attachment> {
    @Override
    public Attachment deserialize(final JsonElement json,
                                  final Type typeOfT,
                                  final JsonDeserializationContext context) throws JsonParseException {
        // A plain Gson without this adapter is used, so parsing Attachment.class here does not
        // call back into this deserializer.
        final Gson gson = new Gson();
        if (!json.isJsonArray()) {
            return gson.fromJson(json, Attachment.class);
        }

        // An array holds the front and back side of the attachment
        final JsonArray array = json.getAsJsonArray();
        // The array needs at least two elements, and any element after the second is ignored. The
        // result is the first element, with its own link copied to front and the second element's
        // link set as back.
        final Attachment attachment = gson.fromJson(array.get(0), Attachment.class);
        final Attachment backAttachment = gson.fromJson(array.get(1), Attachment.class);

        attachment.setFront(attachment.getLink());
        attachment.setBack(backAttachment.getLink());

        return attachment;
    }
}
