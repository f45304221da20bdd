// The app's own backend: parse-server on PostgreSQL at http://localhost:1337/parse/, with the LiveQuery
// server for the live chat on the same HTTP server (ws://localhost:1337/parse/). Files go to ./files of the
// working directory that server/start.sh gives it. On start it seeds the Parse Config (the app's remote
// settings) with the addresses of the stand-ins on this machine (stubs/services/standins.js).
const crypto = require('crypto');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const port = 1337;
const serverURL = `http://localhost:${port}/parse`;
const appId = 'urdutoenglishdictionary';
// Only this process uses the master key: to seed the config below.
const masterKey = crypto.randomBytes(16).toString('hex');
const standins = 'http://localhost:1338/';

async function main() {
  await ParseServer.startApp({
    databaseURI: process.env.DATABASE_URI || 'postgres://parse:parse@localhost:5432/parse',
    appId, masterKey, serverURL, port, mountPath: '/parse',
    filesAdapter: new FSFilesAdapter(),
    // The chat signs up with a public ACL, uploads the profile picture before the user exists, creates
    // its classes from the client, and queries _User by device fields.
    allowClientClassCreation: true,
    enforcePrivateUsers: false,
    fileUpload: { enableForPublic: true },
    liveQuery: { classNames: ['ChatMessage'] },
    startLiveQueryServer: true,
  });
  const params = {
    yandexUrl: standins, myMemoryUrl: standins, pixabayUrl: standins, wikipediaUrl: standins,
    clarifaiUrl: standins, fileBaseUrl: standins + 'files/', askAiUrl: standins + 'ask',
  };
  const res = await fetch(serverURL + '/config', {
    method: 'PUT',
    headers: { 'X-Parse-Application-Id': appId, 'X-Parse-Master-Key': masterKey, 'Content-Type': 'application/json' },
    body: JSON.stringify({ params }),
  });
  if (!res.ok) throw new Error('config seed failed: ' + (await res.text()));
  console.log('parse-server ready at ' + serverURL);
}

main().catch((e) => { console.error(e); process.exit(1); });
