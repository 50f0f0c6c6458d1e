/*
 * Group record that keeps a name, an image URL and the owner's user id on top of the syncable base
 * fields. Setting the owner also copies the owner's id into ownerUserId. The update method copies
 * the id, name, owner and element key from another group and leaves the image URL as it was.
 * Equality compares the element key, the name and the owner's id.
 */
package dk.alririo.bmp.biauthentication.services.models;

public class GroupDTO extends AbstractSyncableDTO {
    private String name;
    private String groupImageUrl;
    private Long ownerUserId;

    public Long getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setOwner(UserDTO owner)
    {
        super.setOwner(owner);
        // A null owner clears ownerUserId, so the id never points at an earlier owner.
        setOwnerUserId((owner != null) ? owner.getId() : null);
    }

    public String getGroupImageUrl() {
        return groupImageUrl;
    }

    public void setGroupImageUrl(String groupImageUrl) {
        this.groupImageUrl = groupImageUrl;
    }

    public void update(GroupDTO groupDTO) {
        this.setId(groupDTO.getId());
        this.name = groupDTO.getName();
        // Goes through setOwner so that ownerUserId follows the new owner.
        this.setOwner(groupDTO.getOwner());
        this.elementKey = groupDTO.getElementKey();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupDTO dto = (GroupDTO) o;

        if (elementKey != null ? !elementKey.equals(dto.elementKey) : dto.elementKey != null) return false;
        if (!name.equals(dto.name)) return false;
        // Two owners match when both are null or both have equal ids; the other owner fields are
        // ignored.
        if (owner != null ? (dto.owner == null || !owner.getId().equals(dto.owner.getId())) : dto.owner != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (elementKey != null ? elementKey.hashCode() : 0);
        return result;
    }
}
