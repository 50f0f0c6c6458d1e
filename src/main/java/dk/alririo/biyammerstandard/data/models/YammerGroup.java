/*
 * Realm record of a group keyed by numeric id, with a name and an indexed privacy value, plus
 * conversions to and from YammerGroupDTO. The single fromDTO updates or creates the stored group,
 * or builds a detached one when the realm is null; the list overload runs each DTO through it in
 * order, and toDTO copies the three fields back into a new DTO.
 */
package dk.alririo.biyammerstandard.data.models;

import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class YammerGroup extends RealmObject {
    @PrimaryKey
    private long id;
    private String name;
    @Index
    private String privacy;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    // Without a realm an unmanaged instance is built; otherwise the stored group is reused or created.
    public static YammerGroup fromDTO(Realm realm, YammerGroupDTO yammerGroupDTO) {

        YammerGroup group;
        if (realm == null) {
            group = new YammerGroup();
            group.setId(yammerGroupDTO.id);
        } else {
            group = realm.where(YammerGroup.class).equalTo("id", yammerGroupDTO.id).findFirst();
            if (group == null) {
                // The id is passed as the primary key here, so only a new row needs it; an
                // existing row keeps its id.
                group = realm.createObject(YammerGroup.class, yammerGroupDTO.id);
            }
        }
        group.setName(yammerGroupDTO.name);
        group.setPrivacy(yammerGroupDTO.privacy);

        return group;
    }

    public static List<YammerGroup> fromDTO(Realm realm, List<YammerGroupDTO> groups) {

        List<YammerGroup> groupList = new ArrayList<>();

        // A null list yields an empty list rather than null, so callers can pass a DTO's optional
        // group list straight in.
        if (groups == null) {
            return groupList;
        }

        for (YammerGroupDTO yammerGroupDTO : groups) {
            groupList.add(fromDTO(realm, yammerGroupDTO));
        }

        return groupList;
    }

    public static YammerGroupDTO toDTO(YammerGroup group) {

        if (group == null) {
            return null;
        }

        YammerGroupDTO yammerGroupDTO = new YammerGroupDTO();
        yammerGroupDTO.id = group.getId();
        yammerGroupDTO.name = group.getName();
        yammerGroupDTO.privacy = group.getPrivacy();

        return yammerGroupDTO;
    }
}
