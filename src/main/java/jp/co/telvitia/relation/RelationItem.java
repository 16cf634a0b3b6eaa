/*
 * Immutable value for one relation entry, built either from a service result Bundle or from a
 * Parcel, and written back to a Parcel in the same field order. Equality and hashing use the
 * relation id, target name and relevance but not the data id, so two entries that differ only in
 * data id compare equal.
 */
package jp.co.telvitia.relation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class RelationItem implements Parcelable {
    public static final Parcelable.Creator<RelationItem> CREATOR = new Parcelable.Creator<RelationItem>() {
        public RelationItem createFromParcel(Parcel in) {
            return new RelationItem(in);
        }
        public RelationItem[] newArray(int size) {
            return new RelationItem[size];
        }
    };

    private final long mDataId;
    private final String mRelationId;
    private final String mToName;
    private final int mRelevance;

    /**
     * The read order must mirror writeToParcel: long, string, string, int. A null string
     * throws, so both strings are never null.
     */
    public RelationItem(Parcel in) {
        mDataId = in.readLong();
        String id = in.readString();
        if (id == null) {
            throw new NullPointerException();
        }
        mRelationId = id;
        String name = in.readString();
        if (name == null) {
            throw new NullPointerException();
        }
        mToName = name;
        mRelevance = in.readInt();
    }

    /**
     * Missing string keys default to empty text and missing numbers to 0. Both strings are
     * therefore non-null, so equals and hashCode cannot hit a null.
     */
    public RelationItem(Bundle args) {
        mDataId = args.getLong("_id");
        mRelationId = args.getString("RelationId", "");
        mToName = args.getString("ToName", "");
        mRelevance = args.getInt("Relevance", 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (!(another instanceof RelationItem)) return false;

        RelationItem o = (RelationItem)another;
        if (mRelevance != o.mRelevance) return false;
        if (!mRelationId.equals(o.mRelationId)) return false;
        if (!mToName.equals(o.mToName)) return false;
        return true;
    }

    public String getRelationId() {
        return mRelationId;
    }

    public String getToName() {
        return mToName;
    }

    /**
     * Uses the same fields as equals, combined as ((id hash * 31) + name hash) * 31 + relevance.
     * For example, an id and name that both hash to 1, with relevance 2, give (31 + 1) * 31 + 2 =
     * 994.
     */
    public int hashCode() {
        int hash = mRelationId.hashCode();
        hash = hash * 31 + mToName.hashCode();
        hash = hash * 31 + mRelevance;
        return hash;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(mDataId);
        out.writeString(mRelationId);
        out.writeString(mToName);
        out.writeInt(mRelevance);
    }
}
