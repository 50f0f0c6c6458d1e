package dk.alririo.biideas.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the sync request parameters to the Sync service as a Parcelable. The field order in
 * writeToParcel and in the Parcel constructor must stay identical.
 */
public class IdeasSyncServiceBundle implements Parcelable {

    /**
     * Defines types for requests for more Ideas from Sync service.
     * <ul>
     * <li>{@link #GET_UPDATES} - Get more Ideas along with CRUD operations</li>
     * <li>{@link #LOAD_MORE} - Get more Ideas only</li>
     * </ul>
     */
    public enum REQUEST_IDEAS_TYPE {GET_UPDATES, LOAD_MORE};
    /**
     * Id of Business
     */
    private int businessId;
    /**
     * Id of Solution for Business
     */
    private int solutionId;
    /**
     * Id of Feature in Business Solution
     */
    private int featureId;
    /**
     * Local id of Idea group to load Ideas only belonging to that group
     */
    private long groupId;
    /**
     * Set of Ids from Server belonging to Ideas users chose to badge
     */
    private long[] serverBadgeIds;
    /**
     * Limit number of Ideas fetched from Server
     */
    private int responseObjectLimit = 30;
    /**
     * Type of requests for more Ideas from Sync service. Default: {@link REQUEST_IDEAS_TYPE#LOAD_MORE}
     */
    private REQUEST_IDEAS_TYPE requestIdeasType = REQUEST_IDEAS_TYPE.LOAD_MORE;
    /**
     * Flag to enable showing Notifications by Sync service
     */
    private boolean showNotifications = true;

    public IdeasSyncServiceBundle(int businessId, int solutionId, int featureId) {
        this.businessId = businessId;
        this.solutionId = solutionId;
        this.featureId = featureId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value.
     */
    protected IdeasSyncServiceBundle(Parcel in) {
        businessId = in.readInt();
        solutionId = in.readInt();
        featureId = in.readInt();
        groupId = in.readLong();
        // createLongArray returns null when null was written, so serverBadgeIds survives a null
        // round trip.
        serverBadgeIds = in.createLongArray();
        responseObjectLimit = in.readInt();
        int tmpRequestIdeasType = in.readInt();
        // -1 marks a null type. Any other value is an enum ordinal, so reordering or inserting
        // REQUEST_IDEAS_TYPE constants changes how already-written parcels decode.
        requestIdeasType = tmpRequestIdeasType == -1 ? null : REQUEST_IDEAS_TYPE.values()[tmpRequestIdeasType];
        // A boolean travels as one byte: 1 for true, 0 for false.
        showNotifications = in.readByte() != 0;
    }

    public int getFeatureId() {
        return featureId;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(int solutionId) {
        this.solutionId = solutionId;
    }

    public int getResponseObjectLimit() {
        return responseObjectLimit;
    }

    public void setResponseObjectLimit(int responseObjectLimit) {
        this.responseObjectLimit = responseObjectLimit;
    }

    public REQUEST_IDEAS_TYPE getRequestIdeasType() {
        return requestIdeasType;
    }

    public void setRequestIdeasType(REQUEST_IDEAS_TYPE requestIdeasType) {
        this.requestIdeasType = requestIdeasType;
    }

    public void setShowNotifications(boolean showNotifications) {
        this.showNotifications = showNotifications;
    }

    public boolean getShowNotifications() {
        return this.showNotifications;
    }

    /**
     * Takes a boxed Long and auto-unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long[] getServerBadgeIds() {
        return serverBadgeIds;
    }

    public void setServerBadgeIds(long[] serverBadgeIds) {
        this.serverBadgeIds = serverBadgeIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(businessId);
        dest.writeInt(solutionId);
        dest.writeInt(featureId);
        dest.writeLong(groupId);
        dest.writeLongArray(serverBadgeIds);
        dest.writeInt(responseObjectLimit);
        // Stores the ordinal rather than the name. A null type is written as -1 and restored as
        // null.
        dest.writeInt(requestIdeasType == null ? -1 : requestIdeasType.ordinal());
        dest.writeByte((byte) (showNotifications ? 1 : 0));
    }

    public static final Creator<IdeasSyncServiceBundle> CREATOR = new Creator<IdeasSyncServiceBundle>() {
        @Override
        public IdeasSyncServiceBundle createFromParcel(Parcel in) {
            return new IdeasSyncServiceBundle(in);
        }

        @Override
        public IdeasSyncServiceBundle[] newArray(int size) {
            return new IdeasSyncServiceBundle[size];
        }
    };
}
