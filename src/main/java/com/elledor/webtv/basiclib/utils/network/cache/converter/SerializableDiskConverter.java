/*
 * Converts cached values to and from bytes with Java object serialization. load reads one object
 * from a stream, and writer writes one object. Data written by one can be read back by the other
 * as long as the classes are still present.
 */
package com.elledor.webtv.basiclib.utils.network.cache.converter;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/** Writes cached values with Java serialization. */
public class SerializableDiskConverter {

    public Object load(InputStream source) throws IOException {
        try {
            return new ObjectInputStream(source).readObject();
        } catch (ClassNotFoundException e) {
            // A class that is missing on read becomes an IOException, so callers handle a single
            // exception type.
            throw new IOException(e);
        }
    }

    public void writer(OutputStream sink, Object data) throws IOException {
        ObjectOutputStream out = new ObjectOutputStream(sink);
        // Data that is not Serializable fails this cast. By then the constructor above has already
        // written the stream header to sink.
        out.writeObject((Serializable) data);
        out.flush();
    }
}
