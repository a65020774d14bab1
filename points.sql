INSERT INTO point (id, name, LT, LN, street, status, comment, contact_person, phone, sum, job_time, sended, service_id, data)
VALUES (101, 'Иванов И. И.', 56.85, 53.20, 'ул. Ленина, 10, кв. 5', '', '', 'Иванов Иван Иванович', '+79120000001', 1200, '09:00-12:00', 0, 1, '{}');
INSERT INTO point (id, name, LT, LN, street, status, comment, contact_person, phone, sum, job_time, sended, service_id, data)
VALUES (102, 'Петрова А. С.', 56.86, 53.22, 'ул. Мира, 3', 'completed', '', 'Петрова Анна Сергеевна', '+79120000002', 0, '12:00-15:00', 1, 5, '{}');
INSERT INTO point (id, name, LT, LN, street, status, comment, contact_person, phone, sum, job_time, sended, service_id, data)
VALUES (103, 'ООО «Тепло»', 56.84, 53.19, 'ул. Садовая, 7', 'skip', '', 'Сидоров П. П.', '+79120000003', 0, '15:00-18:00', 0, 6, '{}');
