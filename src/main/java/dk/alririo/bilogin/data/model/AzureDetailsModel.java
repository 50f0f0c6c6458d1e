/*
 * Realm entity holding one Azure sign-in configuration keyed by its name, plus static factories
 * that copy server DTOs into it. fromDTO copies each DTO field across and converts the two
 * optional parameter objects to their string form. When it is given a Realm, it also upserts the
 * result; the list variant applies the same conversion to every element in order. A non-null Realm
 * must already be inside a write transaction, as SyncWithDBLoginManager arranges.
 */
package dk.alririo.bilogin.data.model;

import dk.alririo.bilogin.data.tasks.DTO.AzureDetailsDTO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AzureDetailsModel extends RealmObject  implements Serializable {

	private String resourceId;
	private String graphResourceId;
	private String clientId;

	/**
	 * This is the primary key, so a second write with the same name overwrites the stored row
	 * instead of adding another one.
	 */
	@PrimaryKey
	private String name;
	private String authority;
	private String tenantId;
	private String androidRedirectURI;
	private String discoveryURL;
	private String authorizationURL;
	private String tokenURL;
	/**
	 * Stored as the toString text of the DTO's object rather than as structured data, and null
	 * when the DTO omitted it.
	 */
	private String authorizationOptionalParams;
	private String tokenOptionalParams;

	/**
	 * Realm needs a public no-argument constructor to create managed instances.
	 */
	public AzureDetailsModel(){}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getAndroidRedirectURI() {
		return androidRedirectURI;
	}

	public void setAndroidRedirectURI(String androidRedirectURI) {
		this.androidRedirectURI = androidRedirectURI;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getGraphResourceId() {
		return graphResourceId;
	}

	public void setGraphResourceId(String graphResourceId) {
		this.graphResourceId = graphResourceId;
	}

	public String getDiscoveryURL() {
		return discoveryURL;
	}

	public void setDiscoveryURL(String discoveryURL) {
		this.discoveryURL = discoveryURL;
	}

	public String getAuthorizationURL() {
		return authorizationURL;
	}

	public void setAuthorizationURL(String authorizationURL) {
		this.authorizationURL = authorizationURL;
	}

	public String getTokenURL() {
		return tokenURL;
	}

	public void setTokenURL(String tokenURL) {
		this.tokenURL = tokenURL;
	}

	public String getAuthorizationOptionalParams() {
		return authorizationOptionalParams;
	}

	public void setAuthorizationOptionalParams(String authorizationOptionalParams) {
		this.authorizationOptionalParams = authorizationOptionalParams;
	}

	public String getTokenOptionalParams() {
		return tokenOptionalParams;
	}

	public void setTokenOptionalParams(String tokenOptionalParams) {
		this.tokenOptionalParams = tokenOptionalParams;
	}

	/**
	 * Returns the unmanaged object built here even when it is also written. With a null Realm
	 * nothing is persisted, so the mapping can be used without a database.
	 */
	public static AzureDetailsModel fromDTO(Realm realm, AzureDetailsDTO azureDetailsDTO) {
		AzureDetailsModel azureDetailsModel = new AzureDetailsModel();
		// The name comes straight from the DTO. SyncWithDBLoginManager sets "default" on the main
		// DTO before calling, so only the optional entries carry the server's own name.
		azureDetailsModel.setName(azureDetailsDTO.adConfigName);
		azureDetailsModel.setAuthority(azureDetailsDTO.authority);
		azureDetailsModel.setClientId(azureDetailsDTO.clientId);
		azureDetailsModel.setResourceId(azureDetailsDTO.resourceId);
		azureDetailsModel.setAndroidRedirectURI(azureDetailsDTO.androidRedirectURI);
		azureDetailsModel.setTenantId(azureDetailsDTO.tenantId);
		azureDetailsModel.setGraphResourceId(azureDetailsDTO.graphResourceId);
		azureDetailsModel.setDiscoveryURL(azureDetailsDTO.discoveryURL);
		azureDetailsModel.setAuthorizationURL(azureDetailsDTO.authorizationURL);
		azureDetailsModel.setTokenURL(azureDetailsDTO.tokenURL);

		// Unset params leave the field null rather than storing the text "null".
		if(azureDetailsDTO.authorizationOptionalParams != null) {
			azureDetailsModel.setAuthorizationOptionalParams(azureDetailsDTO.authorizationOptionalParams.toString());
		}
		if(azureDetailsDTO.tokenOptionalParams != null) {
			azureDetailsModel.setTokenOptionalParams(azureDetailsDTO.tokenOptionalParams.toString());
		}
		if(realm != null) {
			realm.insertOrUpdate(azureDetailsModel);
		}
		return azureDetailsModel;
	}

	/**
	 * Null input yields an empty list and touches no Realm. Elements are converted in order, so a
	 * later duplicate name overwrites an earlier one in the database, while both still appear in
	 * the returned list.
	 */
	public static List<AzureDetailsModel> fromDTO(Realm realm, List<AzureDetailsDTO> azureDetailsDTOs) {
		List<AzureDetailsModel> azureDetailsModels = new ArrayList<>();
		if(azureDetailsDTOs == null) {
			return azureDetailsModels;
		}
		for(AzureDetailsDTO azureDetailsDTO : azureDetailsDTOs) {
			azureDetailsModels.add(fromDTO(realm, azureDetailsDTO));
		}
		return azureDetailsModels;
	}
}
