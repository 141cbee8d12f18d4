// Stand-in for the data-store library's file writer (scrambled, not served): where
// DataStoreHolder writes a changed value.
package datastore;

public interface FileStore {
    void writeData(Object newData);
}
