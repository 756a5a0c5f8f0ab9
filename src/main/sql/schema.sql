-- hangastudio schema and the rows the program needs (MariaDB)
DROP TABLE IF EXISTS comm_code;
DROP TABLE IF EXISTS comm_code_group;
DROP TABLE IF EXISTS config;
DROP TABLE IF EXISTS mail_acc_recv;
DROP TABLE IF EXISTS service_user;

CREATE TABLE service_user (
	user_seq      INT AUTO_INCREMENT PRIMARY KEY,
	user_id       VARCHAR(50)  NOT NULL UNIQUE,
	password      VARCHAR(100),
	smtp_id       VARCHAR(100),
	smtp_password VARCHAR(100),
	write_date    DATETIME,
	write_ip      VARCHAR(50),
	modify_date   DATETIME,
	modify_ip     VARCHAR(50),
	admin_date    DATETIME,
	admin_id      VARCHAR(50),
	admin_ip      VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE mail_acc_recv (
	acc_recv_seq  INT AUTO_INCREMENT PRIMARY KEY,
	user_id       VARCHAR(50)  NOT NULL,
	acc_recv_name VARCHAR(100),
	address_host  VARCHAR(100),
	protocol      VARCHAR(10),
	host          VARCHAR(100),
	port          VARCHAR(10),
	ssl_use       BOOLEAN      NOT NULL DEFAULT FALSE,
	ssl_port      VARCHAR(10),
	inbox         VARCHAR(100),
	outbox        VARCHAR(100),
	trash         VARCHAR(100),
	id            VARCHAR(100),
	password      VARCHAR(100),
	default_use   BOOLEAN      NOT NULL DEFAULT FALSE,
	system_use    BOOLEAN      NOT NULL DEFAULT FALSE
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE config (
	config_code   VARCHAR(20)  PRIMARY KEY,
	value         VARCHAR(200)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE comm_code_group (
	comm_group_code VARCHAR(20) PRIMARY KEY,
	name            VARCHAR(100),
	description     VARCHAR(200),
	use_yn          BOOLEAN     NOT NULL DEFAULT TRUE,
	reg_dt          DATETIME,
	reg_adm         VARCHAR(50),
	modi_dt         DATETIME,
	modi_adm        VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE comm_code (
	comm_group_code VARCHAR(20) NOT NULL,
	comm_code       VARCHAR(20) NOT NULL,
	value           VARCHAR(200),
	description     VARCHAR(200),
	sort_order      VARCHAR(10),
	use_yn          BOOLEAN     NOT NULL DEFAULT TRUE,
	reg_dt          DATETIME,
	reg_adm         VARCHAR(50),
	modi_dt         DATETIME,
	modi_adm        VARCHAR(50),
	PRIMARY KEY (comm_group_code, comm_code)
) DEFAULT CHARSET=utf8mb4;

-- mail settings of the system receive account and of sending (local mail server)
INSERT INTO config (config_code, value) VALUES
	('MLRVUSE', 'true'),
	('MLRVDNM', '한가 메일'),
	('MLRVAHS', 'localhost'),
	('MLRVPTC', 'imap'),
	('MLRVHST', 'localhost'),
	('MLRVPRT', '3143'),
	('MLRVSSL', 'false'),
	('MLRVSSP', '993'),
	('MLFLINB', 'INBOX'),
	('MLFLOUB', 'Sent'),
	('MLFLTRB', 'Trash'),
	('MLSMHST', 'localhost'),
	('MLSMPRT', '3025'),
	('MLSMATH', 'false'),
	('MLSMSSL', 'false'),
	('MLSMSSP', '465');

INSERT INTO comm_code_group (comm_group_code, name, description, reg_dt, reg_adm) VALUES
	('CNF', '기본정보', '기본정보 종류', NOW(), 'admin'),
	('MLPTC', '수신 프로토콜', '수신 계정 프로토콜', NOW(), 'admin');

INSERT INTO comm_code (comm_group_code, comm_code, value, description, sort_order, reg_dt, reg_adm) VALUES
	('CNF', 'ML', '우편', '우편 설정', '1', NOW(), 'admin'),
	('MLPTC', 'IMAP', 'imap', 'IMAP', '1', NOW(), 'admin'),
	('MLPTC', 'POP3', 'pop3', 'POP3', '2', NOW(), 'admin');
