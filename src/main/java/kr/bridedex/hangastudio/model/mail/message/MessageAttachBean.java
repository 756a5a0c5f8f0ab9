/*
 * Bean describing one message attachment: file name, size, type, a file path, a multipart path, a
 * content id, and an optional input stream for its data.
 */
package kr.bridedex.hangastudio.model.mail.message;

import java.io.InputStream;

import kr.bridedex.hangastudio.core.bean.BaseBean;

public class MessageAttachBean extends BaseBean {

	private String fileName = null;
	private Integer fileSize = null;
	private String fileType = null;
	private String filePath = null;
	/**
	 * Held as one string, while JavaMailUtil.getBodyPart takes a path as an array of part index
	 * strings.
	 */
	private String multipartPath = null;
	private String cid = null;
	/**
	 * The stream is only stored and returned here, never opened or closed, so whoever sets it
	 * decides its lifetime.
	 */
	private InputStream inputStream = null;

	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Integer getFileSize() {
		return fileSize;
	}
	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	public String getFileType() {
		return fileType;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getMultipartPath() {
		return multipartPath;
	}
	public void setMultipartPath(String multipartPath) {
		this.multipartPath = multipartPath;
	}

	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}

	public InputStream getInputStream() {
		return inputStream;
	}
	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

}
