package kr.bridedex.hangastudio.core.bean;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import kr.bridedex.hangastudio.core.util.StringUtil;

/**
 * <p><b>MultipartFilesBean</b> - 다중 파일 업로드</p>
 */
public class MultipartFilesBean implements Serializable {

	private File    [] files            = null;
	private String  [] filesFileName    = null;
	private String  [] filesContentType = null;
	private String  [] filesSaveName    = null;
	private String     savePath         = "";

	/**
	 * 파일명 변경
	 *
	 * @param initStr 변경 파일명 접두사
	 */
	public void renameFiles(String initStr) throws Exception {
		// Only one rename per bean: once save names exist, a second call fails instead of moving
		// files again.
		if (filesSaveName != null) {
			throw new Exception("파일이 이미 저장되었습니다.");
		}

		// files and filesFileName must be non-null, with filesFileName at least as long as files;
		// entries are paired by index.
		filesSaveName = new String[files.length];

		for (int i = 0; i < files.length; i++) {
			// An entry with an empty original name keeps a null save name and its file is not
			// moved.
			if (!StringUtil.isEmpty(filesFileName[i])) {
				// For example, prefix "p_" and name "a.txt" give "p_a.txt".
				filesSaveName[i] = StringUtil.toNotNull(initStr) + filesFileName[i];
	
				File dest = new File(savePath + "/" + filesSaveName[i]);

				// Names such as "../x" that resolve outside savePath are rejected before any move.
				if (!isInsideDir(new File(savePath + "/"), dest)) {
					throw new Exception("잘못된 파일명 : " + filesFileName[i]);
				}
	
				// A failure stops the loop, so files with lower indexes stay moved.
				if (!files[i].renameTo(dest)) {
					throw new Exception("파일 이동 실패 : " + files[i].getAbsolutePath() + "->" + dest.getAbsolutePath());
				}
	
				files[i] = dest;
	
				dest = null;
			}
		}
	}

	/**
	 * Canonical paths resolve "..", "." and symbolic links before comparing.
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// The trailing separator keeps a sibling such as "/up2/f" from matching the directory
		// "/up".
		if (!dirPath.endsWith(File.separator)) {
			dirPath += File.separator;
		}
		// The length check rejects a path equal to the directory itself.
		return filePath.startsWith(dirPath) && filePath.length() > dirPath.length();
	}

	/**
	 * <p>저장 파일 경로를 리턴한다.</p>
	 *
	 * @return 저장 파일 경로
	 */
	public String getSavePath() {
		return savePath;
	}

	/**
	 * <p>저장 파일 경로를 설정한다.</p>
	 *
	 * @param savePath - 저장될 파일 경로
	 */
	public void setSavePath(String savePath) {
		// null is ignored, so the previous path (empty by default) stays.
		if (savePath != null) {
			this.savePath = savePath;
		}
	}

	/**
	 * <p>첨부 파일을 리턴한다.</p>
	 *
	 * @return 첨부 파일
	 */
	public File[] getFiles() {
		return files;
	}

	/**
	 * <p>첨부 파일을 설정한다.</p>
	 *
	 * @param files 업로드된 파일
	 */
	public void setFiles(File[] files) {
		this.files = files;
	}

	/**
	 * <p>첨부 파일(들)의 ContentType을 리턴한다.</p>
	 *
	 * @return 첨부 파일(들)의 ContentType
	 */
	public String[] getFilesContentType() {
		return filesContentType;
	}

	/**
	 * <p>첨부 파일의 ContentType을 설정한다.</p>
	 *
	 * @param filesContentType - 첨부 파일의 ContentType
	 */
	public void setFilesContentType(String[] filesContentType) {
		this.filesContentType = filesContentType;
	}

	/**
	 * <p>첨부 파일(들)명을 리턴한다.</p>
	 *
	 * @return 첨부 파일(들)명
	 */
	public String[] getFilesFileName() {
		return filesFileName;
	}

	/**
	 * <p>첨부 파일명을 설정한다.</p>
	 *
	 * @param filesFileName - 첨부 파일명
	 */
	public void setFilesFileName(String[] filesFileName) {
		this.filesFileName = filesFileName;
	}

	/**
	 * <p>저장되는 파일명(들)을 리턴한다.</p>
	 *
	 * @return 저장되는 파일명(들)
	 */
	public String[] getFilesSaveName() {
		return filesSaveName;
	}

	/**
	 * <p>저장되는 파일명(들)을 설정한다.</p>
	 *
	 * @param filesSaveName - 저장되는 파일명(들)
	 */
	public void setFilesSaveName(String[] filesSaveName) {
		this.filesSaveName = filesSaveName;
	}

}
